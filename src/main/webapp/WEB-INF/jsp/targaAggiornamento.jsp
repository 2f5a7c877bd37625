<h2>Aggiorna un'automobile</h2>
<form action="cercaAutomobileTargaPerAggiornamento.do" method="post">
    Targa: <input type="text" name="targa" value="${formTarga.targa}">
    <input type="submit" value="Cerca">
</form>
